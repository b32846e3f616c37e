/*
 * Empty abstract level between BaseTokenSource and WordTokenSource.
 */
package app.text.tokens;

public abstract class CharTokenSource extends BaseTokenSource {
}
