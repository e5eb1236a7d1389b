package de.fennolio.android.tabswitcher;

import android.view.animation.Interpolator;

/**
 * The base class for all dynamic animations.
 */
public abstract class Animation {

    /**
     * The duration of the animation in milliseconds. A duration of -1 indicates, that a default duration should be used.
     */
    public final long duration;

    /**
     * The interpolator, which defines the animation interpolation.
     */
    public final Interpolator interpolator;

    /**
     * Creates a new dynamic animation.
     *
     * @param duration
     *         The duration of the animation in milliseconds. A duration of -1 indicates, that a default duration should
     *         be used
     * @param interpolator
     *         The interpolator, which defines the animation interpolation, or null, if a default interpolator should be
     *         used
     */
    public Animation(final long duration, final Interpolator interpolator) {
        // -1 is the only negative value allowed and means the default duration. 0 passes, so a
        // zero-length duration is accepted. Anything below -1 throws before either field is set.
        if (duration >= -1) {
            this.duration = duration;
            // The interpolator is stored as given; null stands for the default interpolator.
            this.interpolator = interpolator;
        } else {
            throw new IllegalArgumentException("The duration must be at least -1");
        }
    }

    /**
     * An abstract base class for all builders, which allow to configure and create dynamic animations.
     *
     * @param <AnimationType>
     *         The type of the animation, which is created by the builder
     * @param <BuilderType>
     *         The type of the builder itself
     */
    public abstract static class Builder<AnimationType, BuilderType> {

        /**
         * The duration of the animation.
         */
        public long duration;

        /**
         * The interpolator, which defines the animation interpolation.
         */
        public Interpolator interpolator;

        /**
         * Creates a new builder, which allows to configure and create a dynamic animations.
         */
        public Builder() {
            // Goes through setDuration, so a new builder starts at -1, the default duration.
            setDuration(-1);
            interpolator = null;
        }

        /**
         * Sets the duration of the animation.
         *
         * @param duration
         *         The duration of the animation in milliseconds as a {@link Long} value. The duration must be at least
         *         -1. A duration of -1 indicates, that a default duration should be used
         * @return The builder as an instance of the generic type BuilderType
         */
        @SuppressWarnings("unchecked")
        public final BuilderType setDuration(final long duration) {
            if (duration >= -1) {
                this.duration = duration;
            } else {
                throw new IllegalArgumentException("The duration must be at least -1");
            }

            // The unchecked cast holds only when a subclass passes itself as BuilderType, as
            // PeekAnimation.Builder does with Builder<PeekAnimation, Builder>. Chained calls then
            // keep the subclass type.
            return ((BuilderType) this);
        }

    }

}
