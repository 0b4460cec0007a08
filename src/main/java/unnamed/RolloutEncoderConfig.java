/*
 * Registers one RolloutAssignmentEncoder singleton for both RolloutAssignment2 and
 * RolloutAssignmentValue in an encoder config. The encoder writes five named fields per
 * assignment. Rollout id, parameter key, parameter value and variant id go through add, and
 * template version goes through addLong as a number.
 */
package unnamed;

import java.io.IOException;

public final class RolloutEncoderConfig implements ConfigEncoder {

  public static final int ENCODER_VERSION = 2;

  /**
   * Shared instance; configure keeps no state, so one object serves every caller.
   */
  public static final ConfigEncoder INSTANCE = new RolloutEncoderConfig();

  @Override
  public void configure(EncoderConfig<?> encoderConfig) {
    RolloutAssignmentEncoder rolloutAssignmentEncoder = RolloutAssignmentEncoder.INSTANCE;
    encoderConfig.registerEncoder(RolloutAssignment2.class, rolloutAssignmentEncoder);
    encoderConfig.registerEncoder(RolloutAssignmentValue.class, rolloutAssignmentEncoder);
  }

  public static final class RolloutAssignmentEncoder
      implements ObjectEncoder<RolloutAssignment2> {

    public static final RolloutAssignmentEncoder INSTANCE = new RolloutAssignmentEncoder();

    /**
     * These names are the keys written into the encoded output, so renaming one changes the
     * encoded format.
     */
    public static final FieldDescriptor ROLLOUT_ID = FieldDescriptor.of("rolloutId");
    public static final FieldDescriptor PARAMETER_KEY = FieldDescriptor.of("parameterKey");
    public static final FieldDescriptor PARAMETER_VALUE = FieldDescriptor.of("parameterValue");
    public static final FieldDescriptor VARIANT_ID = FieldDescriptor.of("variantId");
    public static final FieldDescriptor TEMPLATE_VERSION = FieldDescriptor.of("templateVersion");

    @Override
    public void encode(RolloutAssignment2 rolloutAssignment, ObjectEncoderContext objectEncoderContext)
        throws IOException {
      // An IOException from the context propagates and skips the remaining fields.
      objectEncoderContext.add(ROLLOUT_ID, rolloutAssignment.getRolloutId());
      objectEncoderContext.add(PARAMETER_KEY, rolloutAssignment.getParameterKey());
      objectEncoderContext.add(PARAMETER_VALUE, rolloutAssignment.getParameterValue());
      objectEncoderContext.add(VARIANT_ID, rolloutAssignment.getVariantId());
      objectEncoderContext.addLong(TEMPLATE_VERSION, rolloutAssignment.getTemplateVersion());
    }
  }
}
