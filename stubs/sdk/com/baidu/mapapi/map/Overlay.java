package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK, which no registry serves: a layer of a MapView.
 */
public abstract class Overlay {
}
