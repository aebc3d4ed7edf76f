/*
 * Empty parameters object that STSSAggSdk passes to initSDK.
 */
package com.valtevik.sdk;

public class SDKParams {
}
