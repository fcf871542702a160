package com.nd.slp.exam.teacher.entity;

import java.io.Serializable;

public class StudentStatistucsInfo implements Serializable {
}
