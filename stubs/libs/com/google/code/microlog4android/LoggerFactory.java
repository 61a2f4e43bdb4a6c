// Stand-in for microlog4android's LoggerFactory, which no registry serves. A working replacement
// over android.util.Log: getLogger() names the logger after the class that asks for it.
package com.google.code.microlog4android;

public class LoggerFactory {
    private LoggerFactory() {
    }

    public static Logger getLogger() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        String name = stack.length > 1 ? stack[1].getClassName() : "microlog4android";
        return new Logger(name.substring(name.lastIndexOf('.') + 1));
    }
}
