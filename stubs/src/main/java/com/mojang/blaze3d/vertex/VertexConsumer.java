// Stand-in for Mojang's VertexConsumer: keeps each finished vertex, transformed by its pose.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.joml.Vector4f;

/**
 * Finished vertices are kept in a list with float colours, unlike Minecraft's consumers, which
 * write them to a buffer as bytes.
 */
public class VertexConsumer {
    public record Vertex(Vector3f position, Vector4f color, Vector3f normal) {
    }

    public final List<Vertex> vertices = new ArrayList<>();
    private Vector3f position;
    private Vector4f color;
    private Vector3f normal;

    public VertexConsumer m_252986_(Matrix4f pose, float x, float y, float z) {
        Vector4f transformed = pose.transform(new Vector4f(x, y, z, 1.0F));
        position = new Vector3f(transformed.x, transformed.y, transformed.z);
        return this;
    }

    public VertexConsumer m_85950_(float r, float g, float b, float a) {
        color = new Vector4f(r, g, b, a);
        return this;
    }

    public VertexConsumer m_252939_(Matrix3f normalMatrix, float x, float y, float z) {
        normal = normalMatrix.transform(new Vector3f(x, y, z));
        return this;
    }

    public void m_5752_() {
        vertices.add(new Vertex(position, color, normal));
    }
}
