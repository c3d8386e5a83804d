// Stand-in for com.aliyun.player.bean.ErrorCode (Aliyun player SDK): the error kinds the player
// and downloader stand-ins report.
package com.aliyun.player.bean;

public enum ErrorCode {
    ERROR_UNKNOWN(0x20000000),
    /** The media could not be reached (no connection, refused, timed out, HTTP error). */
    ERROR_NETWORK_UNKNOWN(0x20020000),
    /** The data read is no media the player knows. */
    ERROR_DEMUXER_OPENSTREAM(0x20050001),
    /** The stream is privately encrypted and the private encryption service holds no key. */
    ERROR_SERVER_VOD_NOKEY(0x20010001),
    DOWNLOAD_ERROR_NET_ERROR(0x20100002),
    DOWNLOAD_ERROR_FILE_ERROR(0x20100003);

    private final int value;

    ErrorCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
