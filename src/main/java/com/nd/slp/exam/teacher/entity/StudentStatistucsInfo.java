/*
 * Declares no fields, so Jackson maps any JSON object to an empty instance.
 */
package com.nd.slp.exam.teacher.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StudentStatistucsInfo implements Serializable {
}
