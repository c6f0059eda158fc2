/*
 * Turns a Throwable into a JSON-ready tree: its message, its canonical class name, one entry per
 * stack frame, and its cause chain converted recursively into nested instances. A null throwable
 * yields an object whose fields are all null.
 */
package com.galratix.games.bridge.basement;

import com.google.gson.annotations.SerializedName;

public class DmmGamesErrorJson {
    public DmmGamesErrorJson(Throwable throwable) {
        if (throwable == null) return;

        message = throwable.getMessage();
        // getCanonicalName returns null for anonymous and local classes, so class can be null even
        // for a real error.
        errorClass = throwable.getClass().getCanonicalName();

        StackTraceElement[] elements = throwable.getStackTrace();
        // An empty trace gives an empty array rather than null.
        if (elements != null) {
            stackTraces = new StackTraceElementJson[elements.length];
            for (int i = 0; i < elements.length; i++) {
                stackTraces[i] = new StackTraceElementJson(elements[i]);
            }
        }

        Throwable cause = throwable.getCause();
        if (cause != null) {
            // Recursion stops when getCause returns null. For a RuntimeException wrapping an
            // IOException, the result holds one nested cause, and that cause's own cause is null.
            this.cause = new DmmGamesErrorJson(cause);
        }
    }

    public String getMessage() { return message; }

    public String getErrorClass() {
        return errorClass;
    }

    public StackTraceElementJson[] getStackTraces() {
        return stackTraces;
    }

    public DmmGamesErrorJson getCause() {
        return cause;
    }

    @SerializedName("message")
    private String message;

    @SerializedName("class")
    private String errorClass;

    @SerializedName("stackTraces")
    private StackTraceElementJson[] stackTraces;

    @SerializedName("cause")
    private DmmGamesErrorJson cause;


    public static class StackTraceElementJson {
        public StackTraceElementJson(StackTraceElement element) {
            if (element == null) return;

            className = element.getClassName();
            fileName = element.getFileName();
            methodName = element.getMethodName();
            // getLineNumber is negative when the line is unknown, and -2 for native methods.
            lineNumber = element.getLineNumber();
        }

        public String getClassName() {
            return className;
        }

        public String getFileName() {
            return fileName;
        }

        public String getMethodName() {
            return methodName;
        }

        public int getLineNumber() {
            return lineNumber;
        }

        /** Name of the class. */
        @SerializedName("class")
        private String className;

        /** Name of the file. */
        @SerializedName("file")
        private String fileName;

        /** Name of the method. */
        @SerializedName("method")
        private String methodName;

        /** Line number. */
        @SerializedName("line")
        private int lineNumber;
    }
}
