package com.tortelin.bodong.entity;

/**
 * A secure reply: content is the AES-encrypted, Base64-encoded JSON of the whole reply.
 */
public class BaseEntitySecure {
    private String content;

    public String getContent() {
        return content;
    }
}
