/*
 * Callback invoked with an int result when a file download finishes.
 */
package com.syvitro.hanumanchalisa.keyinterface;

public interface OnFileDownloadComplete {

    void onFileDownloadComplete(int result);
}
