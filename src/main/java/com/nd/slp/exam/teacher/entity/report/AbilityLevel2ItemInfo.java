package com.nd.slp.exam.teacher.entity.report;

import java.io.Serializable;

public class AbilityLevel2ItemInfo implements Serializable {
}
