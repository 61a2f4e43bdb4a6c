/*
 * Holds one agent configuration next to pieces shared by the whole process: the default config
 * address, the network handler and a clock fixed when the class loads. init must run after appKey
 * and configAddress are set, because it derives configUrl and the enabled flag from them. The
 * state then moves from STARTING through CONFIGURED to RUNNING while the config response is
 * handled, and STOPPED stops recording.
 */
package com.welvilio.log.config;

import android.text.TextUtils;

import com.welvilio.log.logger.BRLogger;
import com.welvilio.log.logger.LogFormat;
import com.welvilio.log.net.ConfigHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Settings and state of the log agent. The config address, the network handler and the clock are
 * shared by the class; the app key, the addresses in use and the state belong to each config.
 */
public abstract class BaseConfig {
    public static final LogFormat logger = BRLogger.getLogger();
    private static final int MAX_LENGTH = 256;
    /**
     * Both clocks are read once, when the class loads; getTimeMicros builds on this pair.
     */
    private static final long startTime = System.currentTimeMillis();
    private static final long startNanos = System.nanoTime();
    private static volatile long intervalMillis;

    protected static String defaultConfigAddress;
    public static ConfigHandler configHandler;

    public volatile AgentState state = AgentState.STARTING;
    /**
     * BRLog reads this flag before any record is built; init rewrites it.
     */
    public final AtomicBoolean enabled = new AtomicBoolean(true);
    public String appKey;
    public String authToken;
    public String deviceId;
    /** The address the caller gives; init() makes it the config URL. */
    public String configAddress;
    public String configUrl;
    /** Set from the config response's first collector endpoint. */
    public volatile String uploadUrl;
    /** Cache files older than this are deleted when the log service scans its directory. */
    public int cacheExpireHours = 24;
    private final Map<String, String> headers = new HashMap<>();

    public enum AgentState {
        STARTING,
        CONFIGURED,
        RUNNING,
        STOPPED
    }

    /**
     * Starts the config over: the state goes back to STARTING, the config address (or the class
     * default) becomes the config URL, and the config stays enabled only with an app key and
     * prepared request headers.
     */
    public void init() {
        state = AgentState.STARTING;
        // A null or empty configAddress falls back to defaultConfigAddress, which may itself be
        // null.
        configUrl = TextUtils.isEmpty(configAddress) ? defaultConfigAddress : configAddress;
        // The app key is tested first, so without one prepareRequest never runs and the handler
        // keeps its earlier headers.
        enabled.set(!TextUtils.isEmpty(appKey) && prepareRequest());
    }

    /**
     * Hands the headers to the network handler, which sends them with every upload.
     */
    protected boolean prepareRequest() {
        if (configHandler == null) {
            return false;
        }
        // ConfigHandler copies the map, so headers added later through setHeaders reach uploads
        // only after init runs again.
        configHandler.setHeaders(headers);
        return true;
    }

    protected final void setHeaders(Map<String, String> headers) {
        // Adds or overwrites entries; nothing here removes one.
        this.headers.putAll(headers);
    }

    /**
     * True for a non-empty value of at most 256 characters.
     */
    protected final boolean isLegalLength(String value) {
        // An empty value and a 300-character value both fail; 256 characters pass.
        return !TextUtils.isEmpty(value) && value.length() <= MAX_LENGTH;
    }

    public static void setIntervalMillis(long millis) {
        intervalMillis = millis;
    }

    /**
     * The SDK's start time in milliseconds.
     */
    public static long getStartTime() {
        return startTime;
    }

    /**
     * Wall-clock microseconds: the start time moved on by the monotonic clock, so later calls
     * never go back in time.
     */
    public static long getTimeMicros() {
        // Example: a startTime of 1,000 ms and 2,500,000 ns elapsed give 1,000,000 + 2,500 =
        // 1,002,500 µs; moving the wall clock later does not change the result.
        return startTime * 1000L + (System.nanoTime() - startNanos) / 1000L;
    }

    /**
     * A negative timestamp (microseconds) is replaced with the current time.
     */
    public static long normalize(long timeMicros) {
        return timeMicros < 0 ? getTimeMicros() : timeMicros;
    }
}
