/*
 * Serializable type with no fields or methods; its instances carry no data.
 */
package com.nd.slp.student.exam.network.bean;

import java.io.Serializable;

public class TempExamIsDisabledBean implements Serializable {
}
