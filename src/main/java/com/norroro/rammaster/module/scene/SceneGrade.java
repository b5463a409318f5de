/*
 * Four grade levels for scenes, declared from A_PLUS down to C, so ordinal order follows that
 * list.
 */
package com.norroro.rammaster.module.scene;

public enum SceneGrade {
    A_PLUS,
    A,
    B,
    C
}
