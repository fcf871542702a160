/*
 * Has no fields, so it serializes and deserializes as an empty object.
 */
package com.nd.slp.exam.teacher.entity.params;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseParams implements Serializable {
}
