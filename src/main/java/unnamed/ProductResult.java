/*
 * Barcode result of type PRODUCT that carries a raw id and a normalized id. The one-argument
 * constructor stores the same id in both, and getDisplayResult shows the raw id.
 */
package unnamed;

import com.google.zxing.client.result.ParsedResultType;

/**
 * Represents an identifier of a product.
 */
public final class ProductResult extends ParsedResult {

  public final String productId;
  public final String normalizedProductId;

  public ProductResult(String productId, String normalizedProductId) {
    super(ParsedResultType.PRODUCT);
    this.productId = productId;
    this.normalizedProductId = normalizedProductId;
  }
  public ProductResult(String productId) {
    this(productId, productId);
  }

  @Override
  public String getDisplayResult() {
    return productId;
  }

  public String getNormalizedId() {
    return normalizedProductId;
  }

  public String getProductId() {
    return productId;
  }
}
