package com.nd.slp.exam.teacher.entity.params;

import java.io.Serializable;

public class BaseReportParams implements Serializable {
}
