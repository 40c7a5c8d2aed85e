/*
 * Animates circles that start just above the top edge, fall down the view, and switch from
 * outlined to filled when tapped. A Handler on the main looper drives two loops that reschedule
 * themselves. One moves every note down and redraws about every 16 ms. The other adds a note at a
 * random x every spawnFrequency ms. Both loops, onDraw and touch handling share the notes list on
 * the main thread. startAnimation clears pending messages before posting, so a restart never runs
 * a loop twice, and detaching from the window stops both loops.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.torrerix.education.R
import unnamed.StringDecryptor
import kotlin.math.sqrt
import kotlin.random.Random

class NoteFallingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 画笔对象
    private val unlitPaint: Paint = Paint().apply {
            color = Color.parseColor(StringDecryptor.decrypt(""))
            style = Paint.Style.STROKE // 描边样式
            strokeWidth = 4f
            isAntiAlias = true // 抗锯齿
    }

    private val litPaint: Paint = Paint().apply {
            color = Color.parseColor(StringDecryptor.decrypt(""))
            style = Paint.Style.FILL // 填充样式
            isAntiAlias = true
        }

    // 音符列表（管理所有正在下落和已点亮的音符）
    private val notes = mutableListOf<Note>()

    // 动画相关参数（可外部配置）
    private var fallSpeed = 5f // 下落速度（像素/帧）
    private var spawnFrequency = 1000L // 音符生成频率（毫秒/个）
    private var noteRadius = 30f // 音符半径（默认30px）
    private val random = Random.Default

    // 动画消息常量
    companion object {
        private const val MSG_UPDATE = 1
        private const val MSG_SPAWN_NOTE = 2
    }

    /**
     * Each message posts itself again after it is handled, so a single post keeps its loop running
     * until removeMessages cancels it.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                MSG_UPDATE -> {
                    // 更新音符位置
                    updateNotesPosition()
                    // 重绘当前View
                    invalidate()
                    // 延迟16ms发送下一次更新（约60fps）
                    sendEmptyMessageDelayed(MSG_UPDATE, 16)
                }
                MSG_SPAWN_NOTE -> {
                    // 生成新音符
                    spawnNote()
                    // 延迟后发送下一次生成消息
                    sendEmptyMessageDelayed(MSG_SPAWN_NOTE, spawnFrequency)
                }
            }
        }
    }

    init {
        // 从XML属性中加载自定义参数
        attrs?.let {
            // A missing attribute falls back to the same default as its field initializer, and
            // getDimension converts units such as dp into pixels.
            val typedArray = context.obtainStyledAttributes(it, R.styleable.NoteFallingView, 0, 0)
            fallSpeed = typedArray.getFloat(R.styleable.NoteFallingView_fallSpeed, 5f)
            spawnFrequency = typedArray.getInt(R.styleable.NoteFallingView_spawnFrequency, 1000).toLong()
            noteRadius = typedArray.getDimension(R.styleable.NoteFallingView_noteRadius, 30f)
            typedArray.recycle()
        }

        // 启动动画循环
        startAnimation()
    }

    // 检查触摸点是否命中未点亮的音符（圆形碰撞检测）
    private fun checkNoteClick(touchX: Float, touchY: Float): Boolean {
        // Notes are checked in list order, oldest first, and only the first unlit note hit is lit.
        // A tap that lands only on an already lit note returns false.
        notes.forEach { note ->
            if (note.state == NoteState.UNLIT) {
                // 计算触摸点与音符中心的距离
                val dx = touchX - note.x
                val dy = touchY - note.y
                // 如果距离小于等于半径，视为点中
                if (sqrt(dx * dx + dy * dy) <= note.radius) {
                    // 点亮音符（状态变更为LIT）
                    note.state = NoteState.LIT
                    return true // 消费触摸事件
                }
            }
        }
        return false // 未点中任何音符，事件向下传递
    }

    // 生成新音符（避免超出View宽度）
    private fun spawnNote() {
        if (width == 0) return // 确保View已测量完成
        // 音符下落区域：View宽度减去左右各一个半径的边距（避免半个圆出现在屏幕外）
        val minX = noteRadius // 左侧最小x坐标（至少留noteRadius空间）
        val maxX = width - noteRadius // 右侧最大x坐标（减去noteRadius宽度）
        // With width 500 and radius 30, x falls between 30 and 470, so nextFloat 0.5 places the
        // note at x 250.
        val spawnX = random.nextFloat() * (maxX - minX) + minX // 基于有效范围生成随机x

        // Radius and speed are stored in each note, so later setter calls only affect notes
        // spawned afterwards.
        val newNote = Note(
            x = spawnX, // 使用调整后的x坐标
            y = -noteRadius, // 从View顶部外生成
            radius = noteRadius, // 音符半径同步参数
            speed = fallSpeed // 下落速度同步参数
        )

        notes.add(newNote)
    }

    // 更新所有音符的位置（处理下落和越界）
    private fun updateNotesPosition() {
        // The explicit iterator lets notes be removed during the pass without a
        // ConcurrentModificationException.
        val iterator = notes.iterator()
        while (iterator.hasNext()) {
            val note = iterator.next()
            note.y += note.speed
            // 如果音符已下落到屏幕外，移除
            if (note.y - note.radius > height) {
                iterator.remove()
            }
        }
    }

    // 停止动画（View移除时调用）
    fun stopAnimation() {
        handler.removeMessages(MSG_UPDATE)
        handler.removeMessages(MSG_SPAWN_NOTE)
    }

    // 启动（或重启）动画
    fun startAnimation() {
        // Removing first keeps a second call from adding a parallel loop that would double the
        // speed or the spawn rate.
        handler.removeMessages(MSG_UPDATE)
        handler.removeMessages(MSG_SPAWN_NOTE)
        handler.sendEmptyMessage(MSG_UPDATE)
        handler.sendEmptyMessage(MSG_SPAWN_NOTE)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation() // 移除时停止动画
    }

    // 绘制所有音符（按列表顺序绘制）
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        notes.forEach { note ->
            when (note.state) {
                NoteState.UNLIT -> {
                    // 绘制描边（点亮前）
                    canvas.drawCircle(note.x, note.y, note.radius, unlitPaint)
                }
                NoteState.LIT -> {
                    // 绘制实心（点亮后）
                    canvas.drawCircle(note.x, note.y, note.radius, litPaint)
                }
                else -> {
                }
            }
        }
    }

    // 处理触摸事件（按下时检查是否命中音符）
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // When ACTION_DOWN returns false on a miss, the rest of that gesture is not delivered to
        // this view.
        if (event.action == MotionEvent.ACTION_DOWN) {
            // 仅处理ACTION_DOWN事件（按下动作）
            val touchX = event.x
            val touchY = event.y
            // 检查是否命中音符
            return checkNoteClick(touchX, touchY)
        }
        // 非按下事件交由super处理
        return super.onTouchEvent(event)
    }

    // 对外提供参数设置接口（可在代码中动态调整）
    fun setFallSpeed(speed: Float) {
        fallSpeed = speed.coerceAtLeast(1f) // 最小速度1px/帧
    }

    fun setNoteRadius(radius: Float) {
        // 限制最小10px，最大100px
        noteRadius = radius.coerceIn(10f, 100f)
    }

    /**
     * A new interval takes effect at once because this spawns a note immediately and then restarts
     * the cycle using the new delay.
     */
    fun setSpawnFrequency(frequency: Long) {
        spawnFrequency = frequency.coerceAtLeast(100L) // 最小100ms生成一个
        // 频率更新后，重新发送生成消息
        handler.removeMessages(MSG_SPAWN_NOTE)
        handler.sendEmptyMessage(MSG_SPAWN_NOTE)
    }
}
