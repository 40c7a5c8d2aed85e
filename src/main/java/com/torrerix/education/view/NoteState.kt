package com.torrerix.education.view

/** A falling note is drawn outlined until tapped, then filled. */
enum class NoteState {
    UNLIT,
    LIT
}
