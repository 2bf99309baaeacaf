package com.pelnoren.student.business.common.model;

import com.pelnoren.lib.model.respond.AbsLoginRespond;

/**
 * Answer carrying the student: the login answer.
 */
public class StudentResult extends AbsLoginRespond<Student> {
}
