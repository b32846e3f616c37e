/*
 * Root of the token source chain; adds no members to AppUtils.
 */
package app.text.tokens;

import app.util.AppUtils;

public abstract class BaseTokenSource extends AppUtils {
}
