/*
 * Plain record of a download file: id, url, name, length and finished count, and it is
 * Serializable.
 */
package com.azhon.appupdate.entities;

import java.io.Serializable;

public class FileInfo implements Serializable {
    public int id;
    public String url;
    public String fileName;
    public int length;
    public int finished;
}
