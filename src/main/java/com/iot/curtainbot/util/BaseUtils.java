package com.iot.curtainbot.util;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.regex.Pattern;

/**
 * Small checks used by the account screens and the splash screen.
 */
public class BaseUtils {
    private static final Pattern EMAIL = Pattern.compile(
            "^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    /**
     * "name@example.com" is an e-mail address; "name@example", "@example.com" and text with
     * spaces are not.
     */
    public static boolean isEmail(String email) {
        return EMAIL.matcher(email).matches();
    }

    /**
     * The name of process pid, read from /proc/&lt;pid&gt;/cmdline (the text up to the first NUL).
     * Returns null when that file cannot be read or is empty.
     */
    public static String getProcessName(int pid) {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"))) {
            String line = reader.readLine();
            if (line == null) {
                return null;
            }
            int end = line.indexOf('\0');
            String name = (end >= 0 ? line.substring(0, end) : line).trim();
            return name.isEmpty() ? null : name;
        } catch (IOException e) {
            return null;
        }
    }
}
