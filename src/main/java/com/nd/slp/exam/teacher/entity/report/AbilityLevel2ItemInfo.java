/*
 * Declares no fields, so it reads any JSON object as an empty instance.
 */
package com.nd.slp.exam.teacher.entity.report;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AbilityLevel2ItemInfo implements Serializable {
}
