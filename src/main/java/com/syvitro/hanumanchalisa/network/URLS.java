/*
 * Server roots; SERVER_URL extends BASE_URL with the feeds folder.
 */
package com.syvitro.hanumanchalisa.network;

public interface URLS {
    String BASE_URL = "https://astrobix.com";
    String SERVER_URL = BASE_URL+"/feeds/";
}
