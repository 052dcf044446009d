/*
 * Single-method callback reporting a status code, a file object, progress, and read and total
 * lengths.
 */
package com.solnerex.baselibrary.downlaod;

public interface OnFileDownListener {
    void onFileDownStatus(int code, Object file, int progress, long readlength, long countlength);
}
