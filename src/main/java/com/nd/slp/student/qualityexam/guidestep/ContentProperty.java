package com.nd.slp.student.qualityexam.guidestep;

import java.io.Serializable;

public class ContentProperty implements Serializable {
}
