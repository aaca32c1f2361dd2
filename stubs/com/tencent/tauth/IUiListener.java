// Stand-in for the QQ open SDK's UI callback type (com.tencent.tauth.IUiListener), which no registry
// here serves; the code only passes listeners of it around and calls none of its members.
package com.tencent.tauth;

/**
 * Unlike the QQ SDK's IUiListener, this declares no callbacks (onComplete, onError, onCancel).
 */
public interface IUiListener {
}
