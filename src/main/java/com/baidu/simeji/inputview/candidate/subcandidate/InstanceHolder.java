/*
 * Holds the single FaqTipsManager, created when this class first initializes.
 */
package com.baidu.simeji.inputview.candidate.subcandidate;

class InstanceHolder {

    static FaqTipsManager instance = new FaqTipsManager();
}
