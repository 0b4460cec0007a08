/*
 * Each call to get returns a new ServiceLogger tagged "IntegrityService".
 */
package unnamed;

public final class IntegrityServiceSupplier implements ObjectFactory{
  @Override
  public final Object get(){
    return new ServiceLogger("IntegrityService");
  }
}
