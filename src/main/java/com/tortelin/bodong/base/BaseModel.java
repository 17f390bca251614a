package com.tortelin.bodong.base;

/**
 * Marker for the model layer of a screen's contract.
 */
public interface BaseModel {
}
