package com.nd.slp.student.exam.vm;

import java.io.Serializable;

public class WrongItemVM implements Serializable {
}
