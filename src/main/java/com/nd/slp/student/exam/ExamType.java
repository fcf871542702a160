/*
 * Maps each exam kind to the string code returned by getExamType; for example, Unit gives
 * UNITTEST.
 */
package com.nd.slp.student.exam;

public enum  ExamType {
    Term("TERMTEST"),
    Unit( "UNITTEST"),
    Mental("QOMTEST"),
    Daily("DAILYTEST"),
    Physical("PHYSICAL");
    private String examType;
    ExamType(String against) {
        this.examType = against;
    }
    public String getExamType() {
        return examType;
    }
}
