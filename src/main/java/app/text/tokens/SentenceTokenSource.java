/*
 * Empty abstract level between WordTokenSource and ParagraphTokenSource.
 */
package app.text.tokens;

public abstract class SentenceTokenSource extends WordTokenSource {
}
