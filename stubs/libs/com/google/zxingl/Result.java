// Replacement for com.google.zxingl.Result (the zxing copy bundled by org.dync's zxinglibrary,
// which no registry serves): the decoded text of one scan, as ScanListener.scanResult hands it.
package com.google.zxingl;

public final class Result {
    private final String text;

    public Result(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return text;
    }
}
