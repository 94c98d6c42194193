package com.drarovel.all_in_one.database;

import java.util.ArrayList;
import java.util.List;

/**
 * The log of API calls made in this run (request line, headers, URL, request body, response), kept
 * in memory, newest last.
 */
public class AnalyticsDbManager {
    /**
     * Static, so every instance shares one log for the life of the process.
     */
    private static final List<String[]> API_LOG = new ArrayList<>();

    public void saveApiLog(String request, String headers, String url, String requestBody, String response) {
        // Locked so adding and reading never overlap.
        synchronized (API_LOG) {
            API_LOG.add(new String[]{request, headers, url, requestBody, response, "" + System.currentTimeMillis() / 1000});
        }
    }

    /** The calls logged so far, newest first (timestamps in seconds). */
    public List<ApiLogTable> getApiLogs() {
        List<ApiLogTable> logs = new ArrayList<>();
        synchronized (API_LOG) {
            for (String[] row : API_LOG) {
                // Inserting at index 0 reverses the order: rows logged a, b, c come out c, b, a.
                // Headers (row[1]) are not carried over.
                logs.add(0, new ApiLogTable(row[0], row[2], row[3], row[4], row[5]));
            }
        }
        return logs;
    }
}
