package com.lormetia.curtain.bean.model;

/**
 * Envelope of every device-platform reply. Its data is a JSON text in a string, which each caller
 * of _ApiResponceSubscriber parses itself.
 */
public class BaseStringResponse extends BaseResponse<String> {
}
