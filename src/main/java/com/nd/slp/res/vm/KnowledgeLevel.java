package com.nd.slp.res.vm;

/**
 * A knowledge row of the second or third level, as handed to the knowledge item layouts.
 */
public class KnowledgeLevel {
}
