package com.nd.slp.exam.teacher.entity.resource;

import java.io.Serializable;

public class VideoInfo implements Serializable {
}
