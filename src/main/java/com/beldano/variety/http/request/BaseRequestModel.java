package com.beldano.variety.http.request;

import java.io.Serializable;

/**
 * Base of the request bodies the app builds.
 */
public class BaseRequestModel implements Serializable {
}
