package com.nd.schoollife.ui.square.listener;

/** Stand-in (maker's schoollife/forum UI): marks who follows the position of the comment input (nothing is told here). */
public interface PositionListener {
}
