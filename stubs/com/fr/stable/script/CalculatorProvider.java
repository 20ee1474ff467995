// FineReport host stand-in.
package com.fr.stable.script;

import com.fr.stable.UtilEvalError;

public interface CalculatorProvider {
    Object getAttribute(Class type);
    Object eval(String formula) throws UtilEvalError;
}
