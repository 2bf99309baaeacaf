package com.pelnoren.student.business.common.model;

import java.io.Serializable;

/**
 * The student's ID card data; no screen reads its fields.
 */
public class StuIdCardBean implements Serializable {
}
