#ifdef GL_ES
precision mediump float;
#endif

uniform sampler2D u_texture;
uniform vec3 light;

varying vec3 v_normal;
varying vec2 v_texCoord;

void main()
{
	float diffuse = max(dot(normalize(v_normal), normalize(light)), 0.0);
	vec4 color = texture2D(u_texture, v_texCoord);
	gl_FragColor = vec4(color.rgb * (0.3 + 0.7 * diffuse), color.a);
}
