// Stand-in for Minecraft's CreativeModeTab: title, icon and the items its generator lists.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    public record ItemDisplayParameters(boolean hasPermissions) {
    }

    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    public static class Output {
        private final List<ItemStack> items = new ArrayList<>();

        public void m_246326_(ItemLike item) {
            items.add(new ItemStack(item));
        }
    }

    public static class Builder {
        private final List<ResourceKey<CreativeModeTab>> tabsBefore = new ArrayList<>();
        private Supplier<ItemStack> icon = () -> ItemStack.f_41583_;
        private Component title;
        private DisplayItemsGenerator generator = (parameters, output) -> { };

        public Builder withTabsBefore(ResourceKey<CreativeModeTab>... tabs) {
            tabsBefore.addAll(List.of(tabs));
            return this;
        }

        public Builder m_257737_(Supplier<ItemStack> icon) {
            this.icon = icon;
            return this;
        }

        public Builder m_257941_(Component title) {
            this.title = title;
            return this;
        }

        public Builder m_257501_(DisplayItemsGenerator generator) {
            this.generator = generator;
            return this;
        }

        public CreativeModeTab m_257652_() {
            return new CreativeModeTab(this);
        }
    }

    private final Builder builder;

    private CreativeModeTab(Builder builder) {
        this.builder = builder;
    }

    public static Builder builder() {
        return new Builder();
    }

    public ItemStack getIconItem() {
        return builder.icon.get();
    }

    public List<ResourceKey<CreativeModeTab>> tabsBefore() {
        return builder.tabsBefore;
    }

    // Runs the tab's generator, as the game does when it builds the tab's contents.
    public List<ItemStack> getDisplayItems() {
        Output output = new Output();
        // This stub runs the generator afresh on each call, with permissions off; the game builds
        // a tab's contents on refresh and getDisplayItems only returns that stored collection.
        builder.generator.accept(new ItemDisplayParameters(false), output);
        return output.items;
    }
}
