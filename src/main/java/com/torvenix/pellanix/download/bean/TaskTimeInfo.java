package com.torvenix.pellanix.download.bean;

import java.io.Serializable;

/**
 * The time limit of a task.
 */
public class TaskTimeInfo implements Serializable {
}
