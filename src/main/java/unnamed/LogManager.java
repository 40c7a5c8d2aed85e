/*
 * Filters, queues and uploads log messages. report drops messages below the set level, passes a
 * message whose text equals a registered tag to that tag's handlers, optionally echoes it to the
 * console, and queues it. Queued entries are sent to /sdk/log only after init() and while upload
 * is enabled in LogLevelManager; until then they stay queued. Each reply is parsed as a ParamsBean
 * and handed to the handlers added for that message's level.
 */
package unnamed;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.yao.guang.base.log.LogConfigE;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 日志：低于等级的不上报；init 之前的上报先排队，init/flush 时发往后台（/sdk/log），
 * 后台应答按等级交给处理器；内容等于标签的上报在本地交给标签处理器
 */
public final class LogManager {

    private static final LogManager INSTANCE = new LogManager();

    /**
     * Handler lists are copy-on-write, so dispatch can iterate them while handlers are being
     * added.
     */
    private final Map<Integer, List<LogHandler>> handlers = new ConcurrentHashMap<>();
    private final Map<String, List<TagLogHandler>> tagHandlers = new ConcurrentHashMap<>();
    /**
     * Each entry is {Integer level, String message}; all access synchronizes on the list itself.
     */
    private final List<Object[]> pending = new ArrayList<>();
    private volatile boolean started;
    /**
     * Starts at 0. Example: after setLevel(6), report(5, ...) is dropped and report(6, ...) is
     * kept.
     */
    private volatile int level;

    private LogManager() {
    }

    public static LogManager getInstance() {
        return INSTANCE;
    }

    public void init() {
        started = true;
        // Calling flush here sends anything that was queued before init.
        flush();
    }

    public boolean isEnabled() {
        return started && LogLevelManager.getInstance().isOn(LogConfigE.UPLOAD);
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /** 只上报错误（等级 6 起） */
    @Deprecated
    public void setErrorLevel(int level) {
        setLevel(level);
    }

    public void addHandler(int level, LogHandler handler) {
        // computeIfAbsent creates each level's list atomically, so concurrent first additions
        // share one list.
        handlers.computeIfAbsent(level, k -> new CopyOnWriteArrayList<>()).add(handler);
    }

    public void addTagHandler(String tag, TagLogHandler handler) {
        tagHandlers.computeIfAbsent(tag, k -> new CopyOnWriteArrayList<>()).add(handler);
    }

    public void report(int level, String message) {
        if (level < this.level) {
            return;
        }
        // The tag must match the whole message; for example, report(4, "login") reaches the
        // handlers added under the tag "login".
        List<TagLogHandler> tagged = message == null ? null : tagHandlers.get(message);
        if (tagged != null) {
            for (TagLogHandler handler : tagged) {
                handler.onLog(level, message);
            }
        }
        if (LogLevelManager.getInstance().isOn(LogConfigE.CONSOLE)) {
            AppLogger.info("LogManager", level + ": " + message);
        }
        synchronized (pending) {
            // The message is queued even before init or while upload is off, and it stays queued
            // until a flush finds upload enabled.
            pending.add(new Object[]{level, message});
        }
        // Before init, nothing is sent here; init's own flush sends what has built up.
        if (started) {
            flush();
        }
    }

    /** 发出排队的日志；未启用上报时留在队列中 */
    public void flush() {
        if (!isEnabled()) {
            return;
        }
        List<Object[]> logs;
        synchronized (pending) {
            // The queue is copied and cleared inside the lock and the entries are sent outside it;
            // anything queued in the meantime waits for the next flush.
            logs = new ArrayList<>(pending);
            pending.clear();
        }
        for (Object[] log : logs) {
            send((Integer) log[0], (String) log[1]);
        }
    }

    private void send(int level, String message) {
        // The request body starts from the device parameters, and level, message and channelName
        // are added on top.
        JSONObject body = AndroidIdProvider.getDeviceParams(AppSdkFacade.getAppContext());
        try {
            body.put("level", level).put("message", message).put("channelName", AppSdkFacade.getChannel());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        RequestBuilder.create(AppSdkFacade.getAppContext()).withHeaders().path("/sdk/log").method(Request.Method.POST)
                .body(body)
                .onResponse(json -> dispatch(level, new Gson().fromJson(json.toString(), ParamsBean.class)))
                .onError(error -> AppLogger.warn("LogManager", "log not reported: " + error))
                .build().send();
    }

    /** 把后台应答交给该等级的处理器 */
    void dispatch(int level, ParamsBean result) {
        List<LogHandler> list = handlers.get(level);
        if (list != null) {
            for (LogHandler handler : list) {
                handler.onResult(result);
            }
        }
    }
}
