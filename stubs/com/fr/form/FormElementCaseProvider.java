// FineReport host stand-in.
package com.fr.form;

public interface FormElementCaseProvider {
}
