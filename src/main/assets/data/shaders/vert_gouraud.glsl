attribute vec4 a_position;
attribute vec3 a_normal;
attribute vec2 a_texCoord0;

uniform mat4 u_worldView;
uniform mat3 u_normal;
uniform vec3 light;
uniform float u_factor;

varying float v_light;
varying vec2 v_texCoord;

void main()
{
	v_light = 0.3 + 0.7 * max(dot(normalize(u_normal * a_normal), normalize(light)), 0.0);
	v_texCoord = a_texCoord0 * u_factor;
	gl_Position = u_worldView * a_position;
}
