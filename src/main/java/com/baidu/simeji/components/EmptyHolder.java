/*
 * Declares an empty class with no fields or methods.
 */
package com.baidu.simeji.components;

class EmptyHolder {

}
