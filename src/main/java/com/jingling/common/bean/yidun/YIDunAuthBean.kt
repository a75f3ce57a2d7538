/*
 * An empty class with no fields or methods; it only names a type.
 */
package com.jingling.common.bean.yidun

class YIDunAuthBean
