/*
 * Mutable position and state plus fixed radius and speed for one note; omitting state requires
 * passing speed by name.
 */
package com.torrerix.education.view

import unnamed.StringDecryptor

data class Note(
    var x: Float,
    var y: Float,
    val radius: Float,
    var state: NoteState = NoteState.UNLIT,
    val speed: Float
) {
    override fun toString(): String {
        return StringDecryptor.decrypt("") + x + StringDecryptor.decrypt("") + y + StringDecryptor.decrypt("") +
            radius + StringDecryptor.decrypt("") + state + StringDecryptor.decrypt("") + speed + ")"
    }
}
